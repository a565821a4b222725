package marker

/**
 * 标记接口，该接口用于作为标记用途，一般作为实现判断，分类等用途等。
 */
interface Marker
