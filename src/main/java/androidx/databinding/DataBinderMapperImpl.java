package androidx.databinding;

/**
 * The app's root data-binding mapper, which the data-binding toolchain generates per app into this package and
 * DataBindingUtil loads by this name: it hands every layout to the app's own mapper (and, through it, the libraries').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pridarix.lormevio.DataBinderMapperImpl());
    }
}
