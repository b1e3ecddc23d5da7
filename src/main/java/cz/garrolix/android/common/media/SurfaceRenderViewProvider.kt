/*
 * Wraps a nullable SurfaceRenderView in a single read-only holder.
 */
package cz.garrolix.android.common.media

import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView

class SurfaceRenderViewProvider(val surfaceRenderView: SurfaceRenderView?)
