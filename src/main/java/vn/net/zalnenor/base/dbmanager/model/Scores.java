/*
 * ActiveAndroid model mapped to the table named Scorers, holding a goal count per name together
 * with a team_id. DatabaseManager reads it sorted by count_goals and looks rows up by Id. toString
 * returns the name alone.
 */
package vn.net.zalnenor.base.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Scorers")
public class Scores extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "count_goals")
    public int count_goals;
    @Column(name = "name")
    public String name;
    @Column(name = "team_id")
    public int team_id;

    public String toString() {
        return this.name;
    }
}
