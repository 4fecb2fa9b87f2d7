package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates by this name; the data-binding build generates
 * it in the app. It registers the app's mapper, which in turn brings in the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanvodex.ibdapp.DataBinderMapperImpl());
  }
}
