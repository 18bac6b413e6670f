package androidx.databinding;

/**
 * The app's data binding glue: DataBindingUtil looks this class up by name and asks it for the
 * binding of each layout. It merges the mappers of the app's modules; they are added by class name,
 * so a module whose mapper is not in the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.valvotra.app.smartoffice.DataBinderMapperImpl");
        addMapper("com.valvotra.app.facesdk.DataBinderMapperImpl");
    }
}
