package androidx.databinding;

/**
 * The class the data-binding compiler generates for the app, which DataBindingUtil loads by this
 * name: it merges the app module's mapper, and through it the other modules' mappers. The modules
 * whose mappers are not built yet are named through the library's by-name path, which takes each
 * in once it is built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cz.garrimex.sazkabet.DataBinderMapperImpl());
    // The PDF viewer's module: no other module's mapper names it.
    addMapper(new cz.garrimex.sazkabet.pdf.DataBinderMapperImpl());
    addMapper("cz.garrimex.sazkabet.betting.DataBinderMapperImpl");
    addMapper("cz.garrimex.sazkabet.home.DataBinderMapperImpl");
    addMapper("cz.garrimex.sazkabet.velderio.DataBinderMapperImpl");
  }
}
