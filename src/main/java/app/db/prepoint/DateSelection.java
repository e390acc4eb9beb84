/*
 * Mutable holder for a day, month and year plus a selected flag. The setters store values as given
 * with no range check, so a month of 0 or 13 is kept unchanged; all fields start at 0 and false.
 */
package app.db.prepoint;

public class DateSelection {

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelected(boolean select) {
        this.selected = select;
    }

    public void setYear(int year) {
        this.year = year;
    }

    private int day, month, year;
    private boolean selected;
}
