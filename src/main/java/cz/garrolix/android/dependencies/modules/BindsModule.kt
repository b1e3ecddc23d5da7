/*
 * Dagger module that maps PlayableLiveDataProvider, Epg2Repository and SubtitleStyleable to their
 * concrete classes, so any code asking for the interface receives that implementation. @Binds
 * creates no extra object; construction and scope come from how each implementation itself is
 * provided.
 */
package cz.garrolix.android.dependencies.modules

import cz.garrolix.android.common.media.subtitles.SubtitleStyleable
import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.repository.epg.PlayableLiveDataProviderImpl
import cz.garrolix.android.repository.epg2.Epg2Repository
import cz.garrolix.android.repository.epg2.Epg2RepositoryImpl
import cz.garrolix.android.screens.video.subtitles.SubtitleStyleableImpl
import dagger.Binds
import dagger.Module

@Module
abstract class BindsModule {

    @Binds
    abstract fun bindPlayableLiveDataProvider(impl: PlayableLiveDataProviderImpl): PlayableLiveDataProvider

    @Binds
    abstract fun bindEpg2Repository(epg2RepositoryImpl: Epg2RepositoryImpl): Epg2Repository


    @Binds
    abstract fun bindSubtitleStyleable(subtitleStyleableImpl: SubtitleStyleableImpl): SubtitleStyleable
}
