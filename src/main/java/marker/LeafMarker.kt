package marker

/**
 * 叶子标记
 */
interface LeafMarker : Marker
