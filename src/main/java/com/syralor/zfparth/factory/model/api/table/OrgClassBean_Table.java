/*
 * Maps OrgClassBean to the SQLite table `OrgClassBean` for the DBFlow library, with a TEXT id as
 * primary key, an INTEGER pid and a TEXT name. The Property constants name the columns for
 * queries. bindToInsertValues and bindToInsertStatement write a model's three fields in the column
 * order of getCompiledStatementQuery. loadFromCursor reads them back, defaulting absent values.
 * exists uses getPrimaryConditionClause to look a row up by id.
 */
package com.syralor.zfparth.factory.model.api.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class OrgClassBean_Table extends ModelAdapter<OrgClassBean> {
  /**
   * Unlike NactionBean's key, this id is a String, so it can be null and is bound as text.
   */
  public static final Property<String> id = new Property<String>(OrgClassBean.class, "id");

  public static final Property<Integer> pid = new Property<Integer>(OrgClassBean.class, "pid");

  public static final Property<String> name = new Property<String>(OrgClassBean.class, "name");

  /**
   * The order id, pid, name matches the INSERT column list and the bind positions 1, 2 and 3.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,pid,name};

  public OrgClassBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OrgClassBean> getModelClass() {
    return OrgClassBean.class;
  }

  @Override
  public final String getTableName() {
    return "`OrgClassBean`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first makes "pid" and "`pid`" equivalent; names other than id, pid and name throw.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
        return id;
      case "`pid`":
        return pid;
      case "`name`":
        return name;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final OrgClassBean newInstance() {
    return new OrgClassBean();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, OrgClassBean model) {
    String refid = model.getId();
    if (refid == null) {
      refid = null;
    }
    values.put("`id`", refid);
    // pid is put directly with no null branch, while id and name may each be null and are then
    // stored as SQL NULL.
    values.put("`pid`", model.getPid());
    String refname = model.getName();
    if (refname == null) {
      refname = null;
    }
    values.put("`name`", refname);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OrgClassBean model,
      int start) {
    // Bind positions are start+1, start+2 and start+3. With start 0 they fill the three ? of the
    // INSERT; with start 3 they would fill positions 4 to 6.
    String refid = model.getId();
    if (refid != null) {
      statement.bindString(1 + start, refid);
    } else {
      // bindNull writes SQL NULL, so a null id or name is stored as NULL rather than as text.
      statement.bindNull(1 + start);
    }
    // pid is bound as a long with no null check, matching its INTEGER column.
    statement.bindLong(2 + start, model.getPid());
    String refname = model.getName();
    if (refname != null) {
      statement.bindString(3 + start, refname);
    } else {
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, OrgClassBean model) {
    // Start 0 binds into a statement that holds only this table's three placeholders.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OrgClassBean`(`id`,`pid`,`name`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the key, so inserting a second row with an existing id conflicts; IF NOT EXISTS keeps
    // repeated creation harmless.
    return "CREATE TABLE IF NOT EXISTS `OrgClassBean`(`id` TEXT,`pid` INTEGER,`name` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, OrgClassBean model) {
    // A column missing from the cursor (index -1) or holding NULL falls back to null for id and
    // name, and to 0 for pid.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getString(index_id));
    } else {
      model.setId(null);
    }
    int index_pid = cursor.getColumnIndex("pid");
    if (index_pid != -1 && !cursor.isNull(index_pid)) {
      model.setPid(cursor.getInt(index_pid));
    } else {
      model.setPid(0);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
  }

  @Override
  public final boolean exists(OrgClassBean model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id and reports whether the count returned data.
    return SQLite.selectCountOf()
    .from(OrgClassBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OrgClassBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is only id, so pid and name play no part in matching a row.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
