package androidx.databinding;

/**
 * The app's root data-binding mapper, which the data-binding toolchain generates per app into this package and which
 * DataBindingUtil loads by this name: it hands each layout to the app module's mapper (and to the mappers that one
 * lists as its dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pridarix.lormevio.DataBinderMapperImpl());
    }
}
