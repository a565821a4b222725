package marker

/**
 * 容器标记，用于标记这是一个容器，一般用于容器引用
 */
interface HolderMarker : Marker {
    /**
     * 容器标记-内部标记(嵌套）
     */
    interface NestedMarker : Marker

}
