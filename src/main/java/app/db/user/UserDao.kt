/*
 * Room data access for stored User rows: reads and writes of single rows, plus one statement that
 * empties the Users table.
 */
package app.db.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.normerix.flying.bean.User

@Dao
interface UserDao {
    @Query("SELECT * FROM Users WHERE id=:id")
    fun getUser(id:Int):User?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user:User)
    @Update
    fun update(user:User)
    @Delete
    fun delete(user:User)
    @Query("DELETE FROM Users")
    fun deleteAll()
}
