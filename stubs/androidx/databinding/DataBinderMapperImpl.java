// Stand-in for the data-binding compiler's generated androidx.databinding.DataBinderMapperImpl: the mapper that
// DataBindingUtil loads; it merges the app's hand-kept com.solrito.lawofattraction.DataBinderMapperImpl (which adds
// the base-adapters mapper as its dependency).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solrito.lawofattraction.DataBinderMapperImpl());
    }
}
