/*
 * Builds a SimpleItemView from an attribute set holding only siv_right_input_type, then checks its
 * right-hand EditText: the input type it was given and which characters its text keeps.
 */
package com.bridelor.univcube.widget;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.widget.EditText;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SimpleItemViewTest extends AppTestBase {

    /** The right-hand field of an editable row built with this siv_right_input_type. */
    private static EditText field(String inputType) {
        return new SimpleItemView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.siv_right_input_type, inputType).build()).getRightEditText();
    }

    @Test
    public void editableNumberRowsKeepTheirNumberInputAndTakeNoLetters() {
        EditText integer = field("1");
        assertEquals(InputType.TYPE_CLASS_NUMBER, integer.getInputType());
        // Appended text passes the field's filters: with "1" the letter and the dot are dropped,
        // so "1a2.5" becomes "125".
        integer.getText().append("1a2.5");
        assertEquals("125", integer.getText().toString());

        EditText decimal = field("2");
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, decimal.getInputType());
        decimal.getText().append("1a2.5");
        // With "2" the dot is kept and only the letter is dropped, so "1a2.5" becomes "12.5".
        assertEquals("12.5", decimal.getText().toString());
    }
}
