package androidx.databinding;

/**
 * The class the data-binding compiler generates for the app, which DataBindingUtil loads by this
 * name: it merges the app module's mapper, and through it the other modules' mappers. The app
 * module's mapper is named through the library's by-name path, which takes it in once it is built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("cz.garrimex.sazkabet.DataBinderMapperImpl");
  }
}
