package marker

/**
 * 父级标记-深度标记-叶子标记
 */
interface DeepLeafMarker : DeepMarker
