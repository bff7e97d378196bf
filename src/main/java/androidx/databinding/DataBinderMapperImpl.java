package androidx.databinding;

/**
 * The app's merged data-binding mapper, which the data-binding toolchain generates per app into this package and
 * DataBindingUtil creates: it hands lookups to the app's own mapper (and through it to the libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pridarix.lormevio.DataBinderMapperImpl());
    }
}
