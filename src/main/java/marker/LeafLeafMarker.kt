package marker

/**
 * 叶子标记-叶子标记
 */
interface LeafLeafMarker : LeafMarker
