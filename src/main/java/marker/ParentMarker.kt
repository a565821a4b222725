package marker

/**
 * 父级标记
 */
interface ParentMarker : Marker
