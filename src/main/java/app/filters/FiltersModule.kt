/*
 * Builds the filter feature by hand, with factory functions and no caching. The order goes: a
 * FiltersDataStore from a Context, then a FiltersDataSource around it, then three use cases
 * sharing that source, and last a FiltersDelegateImpl taking those use cases. The names of two
 * factories differ from the types they return.
 */
package app.filters

import android.content.Context
import app.settings.DispatcherSet
import filters.FiltersDelegate
import filters.FiltersDelegateImpl
import filters.usecase.FetchFiltersUseCase
import filters.usecase.ObserveCurrentFilterUseCase
import filters.usecase.WriteCurrentFilterUseCase

/**
 * Silences the static-analysis rule that counts functions in this object.
 */
@Suppress("TooManyFunctions")
object FiltersModule {

    fun provideFilters(
        composeDefaultFiltersUseCase: FetchFiltersUseCase,
        getCurrentFilterUseCase: ObserveCurrentFilterUseCase,
        writeCurrentFilterUseCase: WriteCurrentFilterUseCase
    ): FiltersDelegate {
        // Arguments are passed by position, so their order must match the FiltersDelegateImpl
        // constructor.
        return FiltersDelegateImpl(
            composeDefaultFiltersUseCase,
            getCurrentFilterUseCase,
            writeCurrentFilterUseCase
        )
    }

    fun provideComposeDefaultFiltersUseCase(filtersDataSource: FiltersDataSource): FetchFiltersUseCase {
        return FetchFiltersUseCase(filtersDataSource)
    }

    fun provideGetCurrentFilterUseCase(
        filtersDataSource: FiltersDataSource,
        dispatchersProvider: DispatcherSet
    ): ObserveCurrentFilterUseCase {
        return ObserveCurrentFilterUseCase(filtersDataSource, dispatchersProvider)
    }

    fun provideWriteCurrentFilterUseCase(
        filtersDataSource: FiltersDataSource,
        dispatchersProvider: DispatcherSet
    ): WriteCurrentFilterUseCase {
        return WriteCurrentFilterUseCase(filtersDataSource, dispatchersProvider)
    }

    /**
     * Each call constructs a new store, so callers must keep and share one instance themselves.
     */
    fun provideFiltersDataStore(
        context: Context,
        dispatchersProvider: DispatcherSet
    ): FiltersDataStore {
        return FiltersDataStore(context, dispatchersProvider)
    }

    fun provideFiltersDataSource(
        filtersDataStore: FiltersDataStore,
        dispatchersProvider: DispatcherSet
    ): FiltersDataSource {
        return FiltersDataSource(filtersDataStore, dispatchersProvider)
    }

}
