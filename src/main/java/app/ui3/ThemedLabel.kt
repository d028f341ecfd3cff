package app.ui3

/**
 * Button labels of the file sheet: TrafficComposables' (colors, index), 14 the button that copies the file name
 * (复制文件名), 1 the one that copies its link (复制链接).
 */
typealias ThemedLabel = TrafficComposables
