package com.bm.bestrong.constants;

/**
 * Events posted on the RxBus between screens.
 */
public class Events {

    /** A city was picked in the city list. */
    public static class CitySelectEvent {
        public String city;

        public CitySelectEvent(String city) {
            this.city = city;
        }
    }

    /** An appointment was published and paid. */
    public static class AddAppointSuccessEvent {
    }

    /** Closes the screens of the add-appointment flow. */
    public static class ExitAddAppointEvent {
    }

    /** Whether the coach pager shows its last page. */
    public static class ScrollToLastItemEvent {
        public boolean isLast;

        public ScrollToLastItemEvent(boolean isLast) {
            this.isLast = isLast;
        }
    }
}
