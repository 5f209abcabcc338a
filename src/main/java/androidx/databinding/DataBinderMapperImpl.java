package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own mapper, which brings in the mappers of the
 * libraries it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bridelor.univcube.DataBinderMapperImpl());
  }
}
