/*
 * ActiveAndroid model for the Matches table, with mid declared as the table's id column. Fields
 * marked @Column are persisted. LOCAL_Date, LOCAL_Time and GTM_Calendar have no annotation, so
 * they live only on the in-memory object. DatabaseManager filters these rows by round_id,
 * stadium_id, status and the two team ids, and sorts them by time_order.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.Calendar;

@Table(name = "Matches", id = "mid")
public class Matches extends Model implements Serializable {
    /**
     * These three fields are not stored; each loaded row starts with them null until other code
     * fills them.
     */
    public String LOCAL_Date;
    public String LOCAL_Time;
    public Calendar GTM_Calendar;
    @Column(name = "date_time")
    public String date_time;
    @Column(name = "goals_1")
    public int goals_1;
    @Column(name = "goals_2")
    public int goals_2;
    @Column(name = "is_know")
    public int is_know;
    @Column(name = "mid")
    public int mid;
    @Column(name = "name_1")
    public String name_1;
    @Column(name = "name_2")
    public String name_2;
    @Column(name = "note_1")
    public String note_1;
    @Column(name = "note_2")
    public String note_2;
    @Column(name = "penalty")
    public String penalty;
    @Column(name = "round_id")
    public int round_id;
    @Column(name = "stadium_id")
    public int stadium_id;
    @Column(name = "status")
    public int status;
    @Column(name = "team1_id")
    public int team1_id;
    @Column(name = "team2_id")
    public int team2_id;
    /**
     * Boxed Double, so a row without a value reads as null rather than 0.
     */
    @Column(name = "time_order")
    public Double time_order;

    /**
     * Shows only the stored date_time text, for example "Time: " followed by that string.
     */
    public String toString() {
        return "Time: " + this.date_time;
    }
}
