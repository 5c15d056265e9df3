/*
 * Maps NactionBean to the SQLite table `NactionBean` for the DBFlow library, with id as an INTEGER
 * primary key and mzname as TEXT. The Property constants name the columns for building queries.
 * The binding methods copy a model into ContentValues or into a compiled INSERT, and
 * loadFromCursor copies a cursor row back into a model. exists and getPrimaryConditionClause find
 * a row by id alone.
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

public final class NactionBean_Table extends ModelAdapter<NactionBean> {
  public static final Property<Integer> id = new Property<Integer>(NactionBean.class, "id");

  public static final Property<String> mzname = new Property<String>(NactionBean.class, "mzname");

  /**
   * The order id, mzname matches the column list in the INSERT and the bind positions 1 and 2.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,mzname};

  public NactionBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NactionBean> getModelClass() {
    return NactionBean.class;
  }

  @Override
  public final String getTableName() {
    return "`NactionBean`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first means both "id" and "`id`" match; any name outside this table's two columns
    // throws.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
        return id;
      case "`mzname`":
        return mzname;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final NactionBean newInstance() {
    return new NactionBean();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NactionBean model) {
    // id is a primitive int, so it always has a value; mzname may be null and is then stored as
    // SQL NULL.
    values.put("`id`", model.getId());
    String refmzname = model.getMzname();
    if (refmzname == null) {
      refmzname = null;
    }
    values.put("`mzname`", refmzname);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NactionBean model,
      int start) {
    // Positions are 1-based and shifted by start: with start 0, id goes to the first ? and mzname
    // to the second.
    statement.bindLong(1 + start, model.getId());
    String refmzname = model.getMzname();
    if (refmzname != null) {
      statement.bindString(2 + start, refmzname);
    } else {
      statement.bindNull(2 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, NactionBean model) {
    // Start 0 binds into a statement that holds only this table's two placeholders.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `NactionBean`(`id`,`mzname`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Because id is the primary key, a second row with the same id conflicts; IF NOT EXISTS lets
    // this run on a table that already exists.
    return "CREATE TABLE IF NOT EXISTS `NactionBean`(`id` INTEGER,`mzname` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, NactionBean model) {
    // getColumnIndex returns -1 when the cursor lacks the column. A missing or NULL id becomes 0,
    // and a missing or NULL mzname becomes null.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }
    int index_mzname = cursor.getColumnIndex("mzname");
    if (index_mzname != -1 && !cursor.isNull(index_mzname)) {
      model.setMzname(cursor.getString(index_mzname));
    } else {
      model.setMzname(null);
    }
  }

  @Override
  public final boolean exists(NactionBean model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id and reports whether the count returned data.
    return SQLite.selectCountOf()
    .from(NactionBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NactionBean model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The table has a single-column key, so id alone identifies a row.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
