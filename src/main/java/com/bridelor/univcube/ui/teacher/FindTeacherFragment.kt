/*
 * Hosts a two-tab teacher search: tapping a tab recolours both labels and jumps a ViewPager2 to
 * the field page (index 0) or the school page (index 1). Swiping is disabled, so only taps change
 * pages. The toolbar depends on the host: inside MainActivity the navigation icon is removed and
 * status-bar padding is applied, while inside FindTeacherActivity the icon goes back. Both child
 * fragments are created when this fragment is constructed.
 */
package com.bridelor.univcube.ui.teacher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bridelor.univcube.MainActivity
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseFragment
import com.bridelor.univcube.databinding.FragmentFindTeacherBinding
import com.bridelor.univcube.ui.teacher.activity.FindTeacherActivity
import com.bridelor.univcube.ui.teacher.fragment.FindTeacherFieldFragment
import com.bridelor.univcube.ui.teacher.fragment.FindTeacherSchoolFragment
import com.bridelor.univcube.util.StatusBarUtils

class FindTeacherFragment : BaseFragment( ) {
    private lateinit var binding: FragmentFindTeacherBinding
    /**
     * Despite by lazy, this is forced at construction, because the fargments list below reads both
     * properties in its initialiser.
     */
    private val fieldFragment: FindTeacherFieldFragment by lazy { FindTeacherFieldFragment.newInstance() }
    private val schoolFragment: FindTeacherSchoolFragment by lazy { FindTeacherSchoolFragment.newInstance() }

    /**
     * The list order sets the page indices the tab handlers use: 0 for field, 1 for school.
     */
    private val fargments = arrayListOf<Fragment>(fieldFragment,schoolFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentFindTeacherBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any other host matches neither branch and keeps the toolbar's default icon with no click
        // listener.
        if(requireActivity() is MainActivity){
            binding.toolbarFindTeacher.navigationIcon = null;
            StatusBarUtils.setPaddingSmart(this, binding.toolbarFindTeacher);
        }else if (requireActivity() is FindTeacherActivity){
            binding.toolbarFindTeacher.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        binding.tvField.setOnClickListener {//科研领域
            // Both colours are set on every tap, so tapping the tab that is already active changes
            // nothing visible.
            binding.tvField.setTextColor(ContextCompat.getColor(requireContext(),R.color.color2A364D))
            binding.tvSchool.setTextColor(ContextCompat.getColor(requireContext(),R.color.color7C8CAC))
            // false jumps straight to the page without a scroll animation.
            binding.vpFindTeacher.setCurrentItem(0,false)
        }
        binding.tvSchool.setOnClickListener {//学校专业
            binding.tvSchool.setTextColor(ContextCompat.getColor(requireContext(),R.color.color2A364D));
            binding.tvField.setTextColor(ContextCompat.getColor(requireContext(),R.color.color7C8CAC));
            binding.vpFindTeacher.setCurrentItem(1,false)
        }
        // Without this, a swipe could change pages while the tab colours stayed on the old
        // selection.
        binding.vpFindTeacher.isUserInputEnabled = false
        // Child pages are managed by childFragmentManager and tied to this fragment's own
        // lifecycle.
        binding.vpFindTeacher.adapter = object:FragmentStateAdapter(childFragmentManager,lifecycle){
            override fun getItemCount(): Int {
                return fargments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the instance built at construction for this index; no new fragment is
                // made per call.
                return fargments[position]
            }

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String)  =
            FindTeacherFragment().apply {
                // The bundle is empty, so onCreate's arguments?.let block receives a non-null but
                // empty Bundle.
                arguments = Bundle()
            }
    }
}
