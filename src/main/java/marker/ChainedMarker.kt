package marker

/**
 * 链式父级标记
 */
interface ChainedMarker : DeepMarker
