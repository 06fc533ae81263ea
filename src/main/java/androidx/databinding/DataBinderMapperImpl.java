package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil loads: it merges the app's mapper, which in turn brings in
 * the module mapper and the base adapters' mapper as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new uk.co.dranora.DataBinderMapperImpl());
    }
}
