//告警入口：单元格适用告警时返回告警样式的编号，否则返回0
function getWarningStyleNo(currentColumnIndex, currentRowIndex, currentCell) {
    if (!isApplyTo(currentColumnIndex, currentRowIndex, currentCell)) {
        return 0;
    }
    return getStyleNo(currentColumnIndex, currentRowIndex, currentCell);
}
