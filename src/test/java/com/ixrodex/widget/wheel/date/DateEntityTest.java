package com.ixrodex.widget.wheel.date;

import org.junit.Test;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;

/** The 12-hour wheel: its 12 is noon with PM and midnight with AM, on the same day. */
public class DateEntityTest {

    @Test
    public void twelveOnTheHourWheelStaysOnTheSameDay() {
        ZonedDateTime noon = ZonedDateTime.of(2026, 3, 2, 12, 29, 0, 0, ZoneOffset.UTC);
        DateEntity afternoon = new DateEntity(noon.minusDays(1), noon.plusDays(1), noon);
        afternoon.withHour(12);
        assertEquals(noon, afternoon.toZonedDateTime());

        ZonedDateTime night = ZonedDateTime.of(2026, 3, 2, 0, 55, 0, 0, ZoneOffset.UTC);
        DateEntity early = new DateEntity(night.minusDays(1), night.plusDays(1), night);
        List<Long> hours = new ArrayList<>();
        early.getHours(list -> {
            hours.addAll(list);
            return Unit.INSTANCE;
        });
        // Hour 0 matches no item, so the wheel falls back to its first one: 12.
        assertEquals(Long.valueOf(12), hours.get(0));
        early.withHour(12);
        assertEquals(night, early.toZonedDateTime());
    }
}
