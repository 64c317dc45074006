package androidx.databinding;

/** What DataBindingUtil loads; normally generated in the app module. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.torvilin.bikemeter.DataBinderMapperImpl());
    }
}
