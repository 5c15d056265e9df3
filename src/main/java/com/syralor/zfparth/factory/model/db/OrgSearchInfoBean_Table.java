/*
 * Maps OrgSearchInfoBean objects to the SQLite table OrgSearchInfoBean for DBFlow, whose
 * ModelAdapter calls these methods. getCreationQuery defines five columns with id as the primary
 * key. Inserts go either through bindToInsertValues into ContentValues or through
 * bindToInsertStatement into the compiled INSERT, and loadFromCursor copies a row back into a
 * model. exists and getPrimaryConditionClause identify a row only by id. The column order id,
 * name, count, org_name, photo is repeated in ALL_COLUMN_PROPERTIES, the INSERT text, the CREATE
 * text and the bind positions, so adding or moving a column means changing all of them together.
 */
package com.syralor.zfparth.factory.model.db;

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

public final class OrgSearchInfoBean_Table extends ModelAdapter<OrgSearchInfoBean> {

  /**
   * Primary Key
   **/
  public static final Property<String> id = new Property<String>(OrgSearchInfoBean.class, "id");

  public static final Property<String> name = new Property<String>(OrgSearchInfoBean.class, "name");

  public static final Property<Integer> count = new Property<Integer>(OrgSearchInfoBean.class, "count");

  public static final Property<String> org_name = new Property<String>(OrgSearchInfoBean.class, "org_name");

  public static final Property<String> photo = new Property<String>(OrgSearchInfoBean.class, "photo");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,count,org_name,photo};

  /**
   * The holder argument is unused; only the database definition is passed to the base adapter.
   */
  public OrgSearchInfoBean_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OrgSearchInfoBean> getModelClass() {
    return OrgSearchInfoBean.class;
  }

  @Override
  public final String getTableName() {
    return "`OrgSearchInfoBean`";
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both name and `name` reach the case for
    // `name`. A column from another table falls to the default and throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`":
        return id;

      case "`name`":
        // Qualified with the class name because the method parameter called name hides the static
        // field.
        return OrgSearchInfoBean_Table.name;

      case "`count`":
        return count;

      case "`org_name`":
        return org_name;

      case "`photo`":
        return photo;

      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final OrgSearchInfoBean newInstance() {
    return new OrgSearchInfoBean();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, OrgSearchInfoBean model) {
    String refid = model.getId();
    values.put("`id`", refid != null ? refid : null);

    String refname = model.getName();
    values.put("`name`", refname != null ? refname : null);

    values.put("`count`", model.getCount());

    String reforg_name = model.getOrg_name();
    values.put("`org_name`", reforg_name != null ? reforg_name : null);

    String refphoto = model.getPhoto();
    values.put("`photo`", refphoto != null ? refphoto : null);
  }

  /**
   * Positions are start plus 1 to 5, in the same order as the placeholders of
   * getCompiledStatementQuery; with start 0, id binds to 1 and photo to 5. A null String binds SQL
   * NULL, while count always binds a number.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OrgSearchInfoBean model, int start) {
    String refid = model.getId();

    if (refid != null) {
      statement.bindString(start + 1, refid);
    } else {statement.bindNull(start + 1);
    }

    String refname = model.getName();

    if (refname != null) {
      statement.bindString(start + 2, refname);
    } else {statement.bindNull(start + 2);
    }
    statement.bindLong(start + 3, model.getCount());
    String reforg_name = model.getOrg_name();

    if (reforg_name != null) {
      statement.bindString(start + 4, reforg_name);
    } else {statement.bindNull(start + 4);
    }

    String refphoto = model.getPhoto();

    if (refphoto != null) {
      statement.bindString(start + 5, refphoto);
    } else {statement.bindNull(start + 5);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, OrgSearchInfoBean model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OrgSearchInfoBean`(`id`,`name`,`count`,`org_name`,`photo`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `OrgSearchInfoBean`(`id` TEXT,`name` TEXT,`count` INTEGER,`org_name` TEXT,`photo` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, OrgSearchInfoBean model) {
    int index_id = cursor.getColumnIndex("id");
    // getColumnIndex gives -1 when the cursor lacks the column. In that case, or when the value is
    // NULL, the field is reset, so strings become null and count becomes 0 rather than keeping an
    // older value.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getString(index_id));
    } else {
      model.setId(null);
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_count = cursor.getColumnIndex("count");
    if(index_count != -1 && !cursor.isNull(index_count)) {
      model.setCount(cursor.getInt(index_count));
    } else {
      model.setCount(0);
    }
    int index_org_name = cursor.getColumnIndex("org_name");
    if(index_org_name != -1 && !cursor.isNull(index_org_name)) {
      model.setOrg_name(cursor.getString(index_org_name));
    } else {
      model.setOrg_name(null);
    }
    int index_photo = cursor.getColumnIndex("photo");
    if(index_photo != -1 && !cursor.isNull(index_photo)) {
      model.setPhoto(cursor.getString(index_photo));
    } else {
      model.setPhoto(null);
    }
  }

  /**
   * Runs a count query restricted to the model's id to decide whether a matching row is already
   * stored.
   */
  @Override
  public final boolean exists(OrgSearchInfoBean model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(OrgSearchInfoBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OrgSearchInfoBean model) {
    // Only id is matched, so two models with the same id are treated as the same row whatever
    // their other fields hold.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
