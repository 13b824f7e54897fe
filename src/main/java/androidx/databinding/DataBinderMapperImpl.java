/*
 * Registers the generated binding mapper of each module with the merging base class, which asks
 * them in turn when a binding is requested. A module whose mapper is not added here cannot be
 * bound.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvenix.golo3.DataBinderMapperImpl());
    addMapper(new com.renvenix.golo3.general.DataBinderMapperImpl());
    addMapper(new com.renvenix.golo3.dvr.DataBinderMapperImpl());
    addMapper(new com.renvenix.golo3.tt7n.DataBinderMapperImpl());
    addMapper(new com.renvenix.golo3.battery.DataBinderMapperImpl());
    addMapper(new com.renvenix.golo.diagnostic.DataBinderMapperImpl());
  }
}
