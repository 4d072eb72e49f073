package androidx.databinding;

/** Loaded by DataBindingUtil by this exact name; lists the app's mapper, which brings its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixrodex.DataBinderMapperImpl());
        addMapper(new com.cyrozo.ixrodex.HomeFeedBinderMapper());
        addMapper(new com.cyrozo.ixrodex.AgendaBinderMapper());
        addMapper(new com.cyrozo.ixrodex.MeetingHomeBinderMapper());
    }
}
