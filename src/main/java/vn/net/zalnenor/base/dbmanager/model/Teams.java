/*
 * ActiveAndroid model for the Teams table, holding per-team tallies, a group, a points total and a
 * ranking. DatabaseManager orders group tables by points, then ranking. It treats favourite as a
 * 0/1 flag, clearing it on all rows and selecting rows where it equals 1.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Teams")
public class Teams extends Model implements Serializable {
    @Column(name = "count_matches")
    public int count_matches;
    @Column(name = "favourite")
    public int favourite;
    @Column(name = "goals_against")
    public int goals_against;
    @Column(name = "goals_dif")
    public int goals_dif;
    @Column(name = "goals_for")
    public int goals_for;
    @Column(name = "goals_less")
    public int goals_less;
    @Column(name = "goals_win")
    public int goals_win;
    @Column(name = "group_id")
    public int group_id;
    @Column(name = "logo")
    public String logo;
    @Column(name = "name")
    public String name;
    @Column(name = "points")
    public int points;
    @Column(name = "ranking")
    public int ranking;
    /**
     * The Id column is bound to the field tid; queries that compare Teams.Id against match team
     * ids read this column.
     */
    @Column(name = "Id")
    public int tid;

    public String toString() {
        return this.name;
    }
}
