package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates, which the data-binding toolchain generates per app into this
 * package: it hands every layout lookup to the app's own mapper (which adds the libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pridarix.lormevio.DataBinderMapperImpl());
    }
}
