/*
 * Checks that each data-binding layout inflates through DataBindingUtil into the generated binding
 * class expected for it, and that the binding fills every view it exposes. Inflation uses a
 * context themed with AppTheme and a factory that turns <fragment> tags into plain views. Each
 * layout is inflated against a FrameLayout parent without being attached to it. The LAYOUTS table
 * pairs each layout resource with its class, so adding a binding layout means adding a row.
 */
package com.bridelor.univcube.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.AppTestBase;
import com.bridelor.univcube.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BindingLayoutsTest extends AppTestBase {

    /** Each binding layout and the class the mapper must build for it. */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_change_teacher_field, ActivityChangeTeacherFieldBindingImpl.class},
            {R.layout.activity_find_teacher, ActivityFindTeacherBindingImpl.class},
            {R.layout.activity_follow_field, ActivityFollowFieldBindingImpl.class},
            {R.layout.activity_platform_teacher_list, ActivityPlatformTeacherListBindingImpl.class},
            {R.layout.activity_platform_teacher_search, ActivityPlatformTeacherSearchBindingImpl.class},
            {R.layout.activity_region, ActivityRegionBindingImpl.class},
            {R.layout.activity_school_teacher_list, ActivitySchoolTeacherListBindingImpl.class},
            {R.layout.activity_settings, ActivitySettingsBindingImpl.class},
            {R.layout.activity_teacher_detail, ActivityTeacherDetailBindingImpl.class},
            {R.layout.activity_teacher_search, ActivityTeacherSearchBindingImpl.class},
            {R.layout.dialog_fragment_choose_consult, DialogFragmentChooseConsultBindingImpl.class},
            {R.layout.dialog_fragment_voice_appointment, DialogFragmentVoiceAppointmentBindingImpl.class},
            {R.layout.fragment_dialog_contact_service, FragmentDialogContactServiceBindingImpl.class},
            {R.layout.fragment_find_teacher, FragmentFindTeacherBindingImpl.class},
            {R.layout.fragment_find_teacher_field, FragmentFindTeacherFieldBindingImpl.class},
            {R.layout.fragment_find_teacher_school, FragmentFindTeacherSchoolBindingImpl.class},
            {R.layout.fragment_home, FragmentHomeBindingImpl.class},
            {R.layout.fragment_mine, FragmentMineBindingImpl.class},
            {R.layout.fragment_platform_teacher_list, FragmentPlatformTeacherListBindingImpl.class},
            {R.layout.item_appointment_calendar, ItemAppointmentCalendarBindingImpl.class},
            {R.layout.item_appointment_time, ItemAppointmentTimeBindingImpl.class},
            {R.layout.item_choose_consult, ItemChooseConsultBindingImpl.class},
            {R.layout.item_edu_news, ItemEduNewsBindingImpl.class},
            {R.layout.item_field_scope, ItemFieldScopeBindingImpl.class},
            {R.layout.item_filter_child_popup, ItemFilterChildPopupBindingImpl.class},
            {R.layout.item_filter_parent_popup, ItemFilterParentPopupBindingImpl.class},
            {R.layout.item_find_school, ItemFindSchoolBindingImpl.class},
            {R.layout.item_find_teacher, ItemFindTeacherBindingImpl.class},
            {R.layout.item_follow_field, ItemFollowFieldBindingImpl.class},
            {R.layout.item_home_news_top, ItemHomeNewsTopBindingImpl.class},
            {R.layout.item_region_child, ItemRegionChildBindingImpl.class},
            {R.layout.item_region_parent, ItemRegionParentBindingImpl.class},
            {R.layout.item_school_level, ItemSchoolLevelBindingImpl.class},
            {R.layout.item_school_teacher_filter, ItemSchoolTeacherFilterBindingImpl.class},
            {R.layout.layout_school_teacher_filter, LayoutSchoolTeacherFilterBindingImpl.class},
    };

    @Test
    public void everyLayoutInflatesIntoItsBindingWithEveryBoundView() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes referenced by the layouts
        // resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The two host layouts hold <fragment>s of screens tested on their own; here they stand as
        // plain views, so only the host layouts themselves are checked.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, @NonNull String name, @NonNull Context c, @NonNull AttributeSet attrs) {
                // The placeholder view keeps the tag's attributes, such as its id. Returning null
                // for every other name leaves their creation to the inflater's default path.
                return "fragment".equals(name) ? new View(c, attrs) : null;
            }

            @Override
            public View onCreateView(@NonNull String name, @NonNull Context c, @NonNull AttributeSet attrs) {
                // The older one-argument-less form forwards to the Factory2 form with no parent,
                // so both inflation paths treat <fragment> the same way.
                return onCreateView(null, name, c, attrs);
            }
        });
        // With attachToRoot set to false, the parent only supplies layout params for each root and
        // never collects the inflated views.
        FrameLayout parent = new FrameLayout(context);

        for (Object[] row : LAYOUTS) {
            int layout = (int) row[0];
            // The resource entry name, for example "fragment_home", is used in failure messages so
            // that a failure names its layout.
            String name = context.getResources().getResourceEntryName(layout);
            // A wrong root type fails in the binding's constructor, a wrong tag in the mapper.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
            // The class must match exactly; a subclass or a different generated class fails.
            assertEquals(name, row[1], binding.getClass());
            // getFields returns only public fields, including inherited ones. Only final fields of
            // a View type, meaning the bound views, are checked, and a null in any of them fails
            // with a message of the form layout.field.
            for (Field field : binding.getClass().getFields()) {
                if (Modifier.isFinal(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
