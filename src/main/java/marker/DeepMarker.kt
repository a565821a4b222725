package marker

/**
 * 父级标记深度标记
 */
interface DeepMarker : ParentMarker
