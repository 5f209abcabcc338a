/*
 * Shows a dialog whose layout is inflated through data binding and which closes when its close
 * view is tapped. showDialog is the entry point: it builds the fragment and hands it to the given
 * manager under a tag. The framework then calls onCreate, which picks the style, then
 * onCreateView, which inflates and stores the binding, and then onViewCreated, which wires the
 * click.
 */
package com.bridelor.univcube.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bridelor.univcube.R
import com.bridelor.univcube.databinding.FragmentDialogContactServiceBinding

/**
 * Full-screen customer-service dialog with a close button.
 */
class ContactServiceDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDialogContactServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built, so the full-screen theme applies.
        setStyle(STYLE_NORMAL, R.style.FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_contact_service,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun showDialog(
            mFragmentManager: FragmentManager,
            tag: String
        ): ContactServiceDialogFragment {
            val fragment = ContactServiceDialogFragment()
            // show() commits asynchronously, so the returned fragment has no view yet.
            fragment.show(mFragmentManager, tag)
            return fragment
        }
    }
}
