/*
 * Adds the app's mapper to the merged mapper, so layout lookups made through DataBindingUtil reach
 * the app's own bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, as the data binding build would generate it: it merges the
 * app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.game.realmoneyplay.app.DataBinderMapperImpl());
    }
}
