/*
 * Turns an Android layout resource id plus an inflated root view into the matching data-binding
 * class, and maps a view tag string back to its layout id. getDataBinder first converts the
 * R.layout id to a local index from 1 to 35 through a SparseIntArray, then checks that the root
 * view's tag is the expected "layout/<name>_0" string before constructing the binding for that
 * layout. A layout id outside the table yields null, which tells the caller this mapper does not
 * handle it. getLayoutId runs the reverse path through a HashMap of tag strings, and
 * collectDependencies hands back mappers from three libraries so their layouts can be resolved
 * too. All lookup state is static and filled once in static initialisers, so instances carry no
 * state of their own.
 */
package com.bridelor.univcube;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridelor.univcube.databinding.ActivityChangeTeacherFieldBindingImpl;
import com.bridelor.univcube.databinding.ActivityFindTeacherBindingImpl;
import com.bridelor.univcube.databinding.ActivityFollowFieldBindingImpl;
import com.bridelor.univcube.databinding.ActivityPlatformTeacherListBindingImpl;
import com.bridelor.univcube.databinding.ActivityPlatformTeacherSearchBindingImpl;
import com.bridelor.univcube.databinding.ActivityRegionBindingImpl;
import com.bridelor.univcube.databinding.ActivitySchoolTeacherListBindingImpl;
import com.bridelor.univcube.databinding.ActivitySettingsBindingImpl;
import com.bridelor.univcube.databinding.ActivityTeacherDetailBindingImpl;
import com.bridelor.univcube.databinding.ActivityTeacherSearchBindingImpl;
import com.bridelor.univcube.databinding.DialogFragmentChooseConsultBindingImpl;
import com.bridelor.univcube.databinding.DialogFragmentVoiceAppointmentBindingImpl;
import com.bridelor.univcube.databinding.FragmentDialogContactServiceBindingImpl;
import com.bridelor.univcube.databinding.FragmentFindTeacherBindingImpl;
import com.bridelor.univcube.databinding.FragmentFindTeacherFieldBindingImpl;
import com.bridelor.univcube.databinding.FragmentFindTeacherSchoolBindingImpl;
import com.bridelor.univcube.databinding.FragmentHomeBindingImpl;
import com.bridelor.univcube.databinding.FragmentMineBindingImpl;
import com.bridelor.univcube.databinding.FragmentPlatformTeacherListBindingImpl;
import com.bridelor.univcube.databinding.ItemAppointmentCalendarBindingImpl;
import com.bridelor.univcube.databinding.ItemAppointmentTimeBindingImpl;
import com.bridelor.univcube.databinding.ItemChooseConsultBindingImpl;
import com.bridelor.univcube.databinding.ItemEduNewsBindingImpl;
import com.bridelor.univcube.databinding.ItemFieldScopeBindingImpl;
import com.bridelor.univcube.databinding.ItemFilterChildPopupBindingImpl;
import com.bridelor.univcube.databinding.ItemFilterParentPopupBindingImpl;
import com.bridelor.univcube.databinding.ItemFindSchoolBindingImpl;
import com.bridelor.univcube.databinding.ItemFindTeacherBindingImpl;
import com.bridelor.univcube.databinding.ItemFollowFieldBindingImpl;
import com.bridelor.univcube.databinding.ItemHomeNewsTopBindingImpl;
import com.bridelor.univcube.databinding.ItemRegionChildBindingImpl;
import com.bridelor.univcube.databinding.ItemRegionParentBindingImpl;
import com.bridelor.univcube.databinding.ItemSchoolLevelBindingImpl;
import com.bridelor.univcube.databinding.ItemSchoolTeacherFilterBindingImpl;
import com.bridelor.univcube.databinding.LayoutSchoolTeacherFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the four lookup hooks of DataBinderMapper; because every table is static and final,
 * any number of instances behave identically and can be created freely, as collectDependencies
 * elsewhere does for other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, on purpose: SparseIntArray.get returns 0 for a missing key,
   * so getDataBinder treats 0 as "not one of these layouts" through its "> 0" test; an index of 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYCHANGETEACHERFIELD = 1;

  private static final int LAYOUT_ACTIVITYFINDTEACHER = 2;

  private static final int LAYOUT_ACTIVITYFOLLOWFIELD = 3;

  private static final int LAYOUT_ACTIVITYPLATFORMTEACHERLIST = 4;

  private static final int LAYOUT_ACTIVITYPLATFORMTEACHERSEARCH = 5;

  private static final int LAYOUT_ACTIVITYREGION = 6;

  private static final int LAYOUT_ACTIVITYSCHOOLTEACHERLIST = 7;

  private static final int LAYOUT_ACTIVITYSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYTEACHERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYTEACHERSEARCH = 10;

  private static final int LAYOUT_DIALOGFRAGMENTCHOOSECONSULT = 11;

  private static final int LAYOUT_DIALOGFRAGMENTVOICEAPPOINTMENT = 12;

  private static final int LAYOUT_FRAGMENTDIALOGCONTACTSERVICE = 13;

  private static final int LAYOUT_FRAGMENTFINDTEACHER = 14;

  private static final int LAYOUT_FRAGMENTFINDTEACHERFIELD = 15;

  private static final int LAYOUT_FRAGMENTFINDTEACHERSCHOOL = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTMINE = 18;

  private static final int LAYOUT_FRAGMENTPLATFORMTEACHERLIST = 19;

  private static final int LAYOUT_ITEMAPPOINTMENTCALENDAR = 20;

  private static final int LAYOUT_ITEMAPPOINTMENTTIME = 21;

  private static final int LAYOUT_ITEMCHOOSECONSULT = 22;

  private static final int LAYOUT_ITEMEDUNEWS = 23;

  private static final int LAYOUT_ITEMFIELDSCOPE = 24;

  private static final int LAYOUT_ITEMFILTERCHILDPOPUP = 25;

  private static final int LAYOUT_ITEMFILTERPARENTPOPUP = 26;

  private static final int LAYOUT_ITEMFINDSCHOOL = 27;

  private static final int LAYOUT_ITEMFINDTEACHER = 28;

  private static final int LAYOUT_ITEMFOLLOWFIELD = 29;

  private static final int LAYOUT_ITEMHOMENEWSTOP = 30;

  private static final int LAYOUT_ITEMREGIONCHILD = 31;

  private static final int LAYOUT_ITEMREGIONPARENT = 32;

  private static final int LAYOUT_ITEMSCHOOLLEVEL = 33;

  private static final int LAYOUT_ITEMSCHOOLTEACHERFILTER = 34;

  /**
   * This is the highest index; every constant from 1 to 35 is used exactly once, both as a put
   * value in the static block and as a case label in the single-view getDataBinder.
   */
  private static final int LAYOUT_LAYOUTSCHOOLTEACHERFILTER = 35;

  /**
   * Maps R.layout ids (keys) to the local indices above (values); capacity 35 matches the number
   * of puts below, though SparseIntArray would grow if more were added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Adding a layout needs four matching edits: a new constant, a put here, a case in the
    // single-view getDataBinder comparing the same tag text, and an entry in InnerLayoutIdLookup;
    // missing the put makes getDataBinder silently return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_teacher_field, LAYOUT_ACTIVITYCHANGETEACHERFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_teacher, LAYOUT_ACTIVITYFINDTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_field, LAYOUT_ACTIVITYFOLLOWFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_platform_teacher_list, LAYOUT_ACTIVITYPLATFORMTEACHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_platform_teacher_search, LAYOUT_ACTIVITYPLATFORMTEACHERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region, LAYOUT_ACTIVITYREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_teacher_list, LAYOUT_ACTIVITYSCHOOLTEACHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_detail, LAYOUT_ACTIVITYTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_search, LAYOUT_ACTIVITYTEACHERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_choose_consult, LAYOUT_DIALOGFRAGMENTCHOOSECONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_voice_appointment, LAYOUT_DIALOGFRAGMENTVOICEAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_contact_service, LAYOUT_FRAGMENTDIALOGCONTACTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_teacher, LAYOUT_FRAGMENTFINDTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_teacher_field, LAYOUT_FRAGMENTFINDTEACHERFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_teacher_school, LAYOUT_FRAGMENTFINDTEACHERSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_platform_teacher_list, LAYOUT_FRAGMENTPLATFORMTEACHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_calendar, LAYOUT_ITEMAPPOINTMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_appointment_time, LAYOUT_ITEMAPPOINTMENTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_consult, LAYOUT_ITEMCHOOSECONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edu_news, LAYOUT_ITEMEDUNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_field_scope, LAYOUT_ITEMFIELDSCOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_child_popup, LAYOUT_ITEMFILTERCHILDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_parent_popup, LAYOUT_ITEMFILTERPARENTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_school, LAYOUT_ITEMFINDSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_teacher, LAYOUT_ITEMFINDTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_field, LAYOUT_ITEMFOLLOWFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_news_top, LAYOUT_ITEMHOMENEWSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region_child, LAYOUT_ITEMREGIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region_parent, LAYOUT_ITEMREGIONPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_level, LAYOUT_ITEMSCHOOLLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_teacher_filter, LAYOUT_ITEMSCHOOLTEACHERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_school_teacher_filter, LAYOUT_LAYOUTSCHOOLTEACHERFILTER);
  }

  /**
   * Example: layoutId = R.layout.fragment_home gives local index 17; if the view's tag is
   * "layout/fragment_home_0" a FragmentHomeBindingImpl is returned, any other non-null tag throws
   * IllegalArgumentException, and a null tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id never put in the lookup comes back as 0, which skips the whole block and reaches the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of layouts handled
      // by other mappers are never inspected or rejected by this method.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails loudly here instead of quietly returning
      // null, so the caller cannot mistake it for an unhandled layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern: compare the tag with one fixed string, build that
      // layout's binding with the given component and view, or throw naming the layout and the tag
      // actually received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGETEACHERFIELD: {
          // Calling equals on the literal rather than on the tag keeps this safe for a tag of any
          // type; a non-String tag simply fails the comparison and lands on the exception below.
          if("layout/activity_change_teacher_field_0".equals(tag)) {
            return new ActivityChangeTeacherFieldBindingImpl(component, view);
          }
          // The message includes the received tag so that a view inflated from a different layout,
          // or a tag overwritten by other code, can be identified from the stack trace.
          throw new IllegalArgumentException("The tag for activity_change_teacher_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDTEACHER: {
          if("layout/activity_find_teacher_0".equals(tag)) {
            return new ActivityFindTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWFIELD: {
          if("layout/activity_follow_field_0".equals(tag)) {
            return new ActivityFollowFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLATFORMTEACHERLIST: {
          if("layout/activity_platform_teacher_list_0".equals(tag)) {
            return new ActivityPlatformTeacherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_platform_teacher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLATFORMTEACHERSEARCH: {
          if("layout/activity_platform_teacher_search_0".equals(tag)) {
            return new ActivityPlatformTeacherSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_platform_teacher_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGION: {
          if("layout/activity_region_0".equals(tag)) {
            return new ActivityRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLTEACHERLIST: {
          if("layout/activity_school_teacher_list_0".equals(tag)) {
            return new ActivitySchoolTeacherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_teacher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERDETAIL: {
          if("layout/activity_teacher_detail_0".equals(tag)) {
            return new ActivityTeacherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_detail is invalid. Received: " + tag);
        }
        // Index 10, the last activity layout; the dialog, fragment and item layouts that follow
        // use the same tag check with their own names.
        case  LAYOUT_ACTIVITYTEACHERSEARCH: {
          if("layout/activity_teacher_search_0".equals(tag)) {
            return new ActivityTeacherSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCHOOSECONSULT: {
          if("layout/dialog_fragment_choose_consult_0".equals(tag)) {
            return new DialogFragmentChooseConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_choose_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTVOICEAPPOINTMENT: {
          if("layout/dialog_fragment_voice_appointment_0".equals(tag)) {
            return new DialogFragmentVoiceAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_voice_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCONTACTSERVICE: {
          if("layout/fragment_dialog_contact_service_0".equals(tag)) {
            return new FragmentDialogContactServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_contact_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDTEACHER: {
          if("layout/fragment_find_teacher_0".equals(tag)) {
            return new FragmentFindTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDTEACHERFIELD: {
          if("layout/fragment_find_teacher_field_0".equals(tag)) {
            return new FragmentFindTeacherFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_teacher_field is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDTEACHERSCHOOL: {
          if("layout/fragment_find_teacher_school_0".equals(tag)) {
            return new FragmentFindTeacherSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_teacher_school is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLATFORMTEACHERLIST: {
          if("layout/fragment_platform_teacher_list_0".equals(tag)) {
            return new FragmentPlatformTeacherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_platform_teacher_list is invalid. Received: " + tag);
        }
        // Item layouts start here at index 20; like the others, each accepts only its single "_0"
        // tag, so one root variant is recognised per layout.
        case  LAYOUT_ITEMAPPOINTMENTCALENDAR: {
          if("layout/item_appointment_calendar_0".equals(tag)) {
            return new ItemAppointmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTTIME: {
          if("layout/item_appointment_time_0".equals(tag)) {
            return new ItemAppointmentTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSECONSULT: {
          if("layout/item_choose_consult_0".equals(tag)) {
            return new ItemChooseConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDUNEWS: {
          if("layout/item_edu_news_0".equals(tag)) {
            return new ItemEduNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edu_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIELDSCOPE: {
          if("layout/item_field_scope_0".equals(tag)) {
            return new ItemFieldScopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_field_scope is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERCHILDPOPUP: {
          if("layout/item_filter_child_popup_0".equals(tag)) {
            return new ItemFilterChildPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_child_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERPARENTPOPUP: {
          if("layout/item_filter_parent_popup_0".equals(tag)) {
            return new ItemFilterParentPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_parent_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDSCHOOL: {
          if("layout/item_find_school_0".equals(tag)) {
            return new ItemFindSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINDTEACHER: {
          if("layout/item_find_teacher_0".equals(tag)) {
            return new ItemFindTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWFIELD: {
          if("layout/item_follow_field_0".equals(tag)) {
            return new ItemFollowFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENEWSTOP: {
          if("layout/item_home_news_top_0".equals(tag)) {
            return new ItemHomeNewsTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_news_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGIONCHILD: {
          if("layout/item_region_child_0".equals(tag)) {
            return new ItemRegionChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_region_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGIONPARENT: {
          if("layout/item_region_parent_0".equals(tag)) {
            return new ItemRegionParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_region_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOLLEVEL: {
          if("layout/item_school_level_0".equals(tag)) {
            return new ItemSchoolLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOLTEACHERFILTER: {
          if("layout/item_school_teacher_filter_0".equals(tag)) {
            return new ItemSchoolTeacherFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_teacher_filter is invalid. Received: " + tag);
        }
        // Index 35, the final case; the switch has no default branch, but every value greater than
        // 0 that the lookup can return has a case, so a known layout always either returns or
        // throws inside the switch.
        case  LAYOUT_LAYOUTSCHOOLTEACHERFILTER: {
          if("layout/layout_school_teacher_filter_0".equals(tag)) {
            return new LayoutSchoolTeacherFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_school_teacher_filter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null signals to the
    // caller that this mapper cannot bind the layout.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; for this module's layouts it only checks
   * that the first view carries a tag and then returns null in every non-throwing case, so none of
   * them is bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 means the layout is not in this mapper's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the layout id was known.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/item_edu_news_0" yields
   * R.layout.item_edu_news, and feeding that id back into getDataBinder reaches the case that
   * accepts the same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is touched; 0 is also the "not found" result below,
    // so callers see one value for both cases.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here triggers its class initialisation on first use, so the
    // 35-entry map is built only when a tag lookup is first needed, not when this mapper is
    // created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly for an unknown tag would
    // throw NullPointerException during auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup; only id 0 is present, and
   * any other id gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list and fresh mapper instances on every call; the capacity of 3 matches the
   * three entries added, and the result can be modified by the caller without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The three mappers come from the data-binding base adapters library, the com.chad.library
    // package and the com.maple.msdialog package, so layouts belonging to them are resolved by
    // their own mappers rather than this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.maple.msdialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table; being a nested static class, it is initialised
   * only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only name this table can return.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId; its keys are exactly the strings that
   * the single-view getDataBinder compares, and its values are the R.layout ids that
   * INTERNAL_LAYOUT_ID_LOOKUP accepts, so both tables must list the same 35 layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 35 matches the number of puts below; the HashMap resizes on its own if more
     * are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", and each value is the matching
      // id from this module's R class, written fully qualified.
      sKeys.put("layout/activity_change_teacher_field_0", com.bridelor.univcube.R.layout.activity_change_teacher_field);
      sKeys.put("layout/activity_find_teacher_0", com.bridelor.univcube.R.layout.activity_find_teacher);
      sKeys.put("layout/activity_follow_field_0", com.bridelor.univcube.R.layout.activity_follow_field);
      sKeys.put("layout/activity_platform_teacher_list_0", com.bridelor.univcube.R.layout.activity_platform_teacher_list);
      sKeys.put("layout/activity_platform_teacher_search_0", com.bridelor.univcube.R.layout.activity_platform_teacher_search);
      sKeys.put("layout/activity_region_0", com.bridelor.univcube.R.layout.activity_region);
      sKeys.put("layout/activity_school_teacher_list_0", com.bridelor.univcube.R.layout.activity_school_teacher_list);
      sKeys.put("layout/activity_settings_0", com.bridelor.univcube.R.layout.activity_settings);
      sKeys.put("layout/activity_teacher_detail_0", com.bridelor.univcube.R.layout.activity_teacher_detail);
      sKeys.put("layout/activity_teacher_search_0", com.bridelor.univcube.R.layout.activity_teacher_search);
      sKeys.put("layout/dialog_fragment_choose_consult_0", com.bridelor.univcube.R.layout.dialog_fragment_choose_consult);
      sKeys.put("layout/dialog_fragment_voice_appointment_0", com.bridelor.univcube.R.layout.dialog_fragment_voice_appointment);
      sKeys.put("layout/fragment_dialog_contact_service_0", com.bridelor.univcube.R.layout.fragment_dialog_contact_service);
      sKeys.put("layout/fragment_find_teacher_0", com.bridelor.univcube.R.layout.fragment_find_teacher);
      sKeys.put("layout/fragment_find_teacher_field_0", com.bridelor.univcube.R.layout.fragment_find_teacher_field);
      sKeys.put("layout/fragment_find_teacher_school_0", com.bridelor.univcube.R.layout.fragment_find_teacher_school);
      sKeys.put("layout/fragment_home_0", com.bridelor.univcube.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.bridelor.univcube.R.layout.fragment_mine);
      sKeys.put("layout/fragment_platform_teacher_list_0", com.bridelor.univcube.R.layout.fragment_platform_teacher_list);
      sKeys.put("layout/item_appointment_calendar_0", com.bridelor.univcube.R.layout.item_appointment_calendar);
      sKeys.put("layout/item_appointment_time_0", com.bridelor.univcube.R.layout.item_appointment_time);
      sKeys.put("layout/item_choose_consult_0", com.bridelor.univcube.R.layout.item_choose_consult);
      sKeys.put("layout/item_edu_news_0", com.bridelor.univcube.R.layout.item_edu_news);
      sKeys.put("layout/item_field_scope_0", com.bridelor.univcube.R.layout.item_field_scope);
      sKeys.put("layout/item_filter_child_popup_0", com.bridelor.univcube.R.layout.item_filter_child_popup);
      sKeys.put("layout/item_filter_parent_popup_0", com.bridelor.univcube.R.layout.item_filter_parent_popup);
      sKeys.put("layout/item_find_school_0", com.bridelor.univcube.R.layout.item_find_school);
      sKeys.put("layout/item_find_teacher_0", com.bridelor.univcube.R.layout.item_find_teacher);
      sKeys.put("layout/item_follow_field_0", com.bridelor.univcube.R.layout.item_follow_field);
      sKeys.put("layout/item_home_news_top_0", com.bridelor.univcube.R.layout.item_home_news_top);
      sKeys.put("layout/item_region_child_0", com.bridelor.univcube.R.layout.item_region_child);
      sKeys.put("layout/item_region_parent_0", com.bridelor.univcube.R.layout.item_region_parent);
      sKeys.put("layout/item_school_level_0", com.bridelor.univcube.R.layout.item_school_level);
      sKeys.put("layout/item_school_teacher_filter_0", com.bridelor.univcube.R.layout.item_school_teacher_filter);
      // Last of the 35 entries, matching index 35 and the final case of getDataBinder; a tag
      // missing from this map makes getLayoutId return 0 even when getDataBinder would accept it.
      sKeys.put("layout/layout_school_teacher_filter_0", com.bridelor.univcube.R.layout.layout_school_teacher_filter);
    }
  }
}
