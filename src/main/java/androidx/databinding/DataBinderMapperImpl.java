package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads, as the data-binding compiler would write it: it hands
 * on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alritro.tianshengameh5shellJZ.DataBinderMapperImpl());
  }
}
