// Stand-in for the checkout engine's date selection handler (com.taobao.wireless.trade.mbuy.sdk.co.basic, in no
// part): the date component whose choice its held rollback restores.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

class DateSelectionHandler {

    final DatePickerComponent dateComponent;

    DateSelectionHandler(DatePickerComponent dateComponent) {
        this.dateComponent = dateComponent;
    }
}
