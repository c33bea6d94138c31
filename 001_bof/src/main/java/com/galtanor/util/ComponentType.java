/*
 * Declares eleven plain constants with no fields or methods; reordering them changes each
 * ordinal() value.
 */
package com.galtanor.util;

public enum ComponentType {

    COMBOBOX,
    DROPDOWNTREE,
    DATETIMEPICK,
    REPORTDATEPICK,
    FREQDATEPICK,
    TEXTINPUT,
    OLAPMEMBERPARAM,
    OLAPMEMBERDIALOG,
    LISTDIALOG,
    TREEDIALOG,
    MULTICALENDAR,
    }
