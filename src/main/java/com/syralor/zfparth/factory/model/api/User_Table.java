/*
 * Maps User objects to and from the `User` SQLite table through DBFlow's ModelAdapter. Static
 * Property objects name each column for typed queries, and getProperty turns a column name back
 * into one of them. To write, a User's getters feed either ContentValues or the numbered
 * parameters of the INSERT string; to read, loadFromCursor copies a cursor row into a User through
 * its setters. The same nineteen columns in the same order appear in ALL_COLUMN_PROPERTIES, the
 * INSERT and CREATE strings and the bind indices, so a column added or moved must change in all of
 * them. Rows are matched by id alone.
 */
package com.syralor.zfparth.factory.model.api;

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

/**
 * Table Class for {@link User}
 */
public final class User_Table extends ModelAdapter<User> {
  /**
   * Primary Key
   **/
  public static final Property<String> id = new Property<String>(User.class, "id");

  /**
   * Each Property holds the bare column name; getProperty compares against backtick-quoted names,
   * which QueryBuilder.quoteIfNeeded produces from the bare form.
   */
  public static final Property<String> phone = new Property<String>(User.class, "phone");

  public static final Property<String> name = new Property<String>(User.class, "name");

  /**
   * Integer-typed properties match the INTEGER columns in getCreationQuery; below they are bound
   * with bindLong and read back with getInt.
   */
  public static final Property<Integer> organization_id = new Property<Integer>(User.class, "organization_id");

  public static final Property<String> status = new Property<String>(User.class, "status");

  public static final Property<Integer> party_time = new Property<Integer>(User.class, "party_time");

  public static final Property<String> party_posts = new Property<String>(User.class, "party_posts");

  public static final Property<String> photo = new Property<String>(User.class, "photo");

  public static final Property<String> party_status = new Property<String>(User.class, "party_status");

  public static final Property<String> edu = new Property<String>(User.class, "edu");

  public static final Property<String> exam = new Property<String>(User.class, "exam");

  public static final Property<Integer> parent_org_id = new Property<Integer>(User.class, "parent_org_id");

  public static final Property<String> organization = new Property<String>(User.class, "organization");

  public static final Property<Integer> sex = new Property<Integer>(User.class, "sex");

  public static final Property<String> native_place = new Property<String>(User.class, "native_place");

  public static final Property<String> address = new Property<String>(User.class, "address");

  public static final Property<String> organization_name = new Property<String>(User.class, "organization_name");

  public static final Property<Integer> is_official = new Property<Integer>(User.class, "is_official");

  public static final Property<String> org_name = new Property<String>(User.class, "org_name");

  /**
   * The order here is the order of the INSERT column list and of the indices in
   * bindToInsertStatement: id is first (parameter 1) and org_name is last (parameter 19).
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,phone,name,organization_id,status,party_time,party_posts,photo,party_status,edu,exam,parent_org_id,organization,sex,native_place,address,organization_name,is_official,org_name};

  public User_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final String getTableName() {
    // Returned already quoted in backticks, the same spelling used inside the CREATE and INSERT
    // strings.
    return "`User`";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both forms reach one case: "phone" and "`phone`" both become "`phone`"
    // and return the phone property. Any name outside these nineteen columns, such as another
    // table's column, falls to default.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`phone`": {
        return phone;
      }
      case "`name`": {
        return name;
      }
      case "`organization_id`": {
        return organization_id;
      }
      case "`status`": {
        return status;
      }
      case "`party_time`": {
        return party_time;
      }
      case "`party_posts`": {
        return party_posts;
      }
      case "`photo`": {
        return photo;
      }
      case "`party_status`": {
        return party_status;
      }
      case "`edu`": {
        return edu;
      }
      case "`exam`": {
        return exam;
      }
      case "`parent_org_id`": {
        return parent_org_id;
      }
      case "`organization`": {
        return organization;
      }
      case "`sex`": {
        return sex;
      }
      case "`native_place`": {
        return native_place;
      }
      case "`address`": {
        return address;
      }
      case "`organization_name`": {
        return organization_name;
      }
      case "`is_official`": {
        return is_official;
      }
      case "`org_name`": {
        return org_name;
      }
      default: {
        // Throws rather than returning null, so a wrong column name fails at the lookup instead of
        // later in a query.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // The static array itself is returned, not a copy, so writing into it would change it for
    // every caller.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  @Override
  public final void bindToInsertValues(ContentValues __contentValues, User __model) {
    // Keys carry backticks, unlike the bare names loadFromCursor reads. A null String from a
    // getter is put as a null value for that column.
    String refid = __model.getId();
    if(refid == null) {
      refid = null;
    }
    __contentValues.put("`id`", refid);
    String refphone = __model.getPhone();
    if(refphone == null) {
      refphone = null;
    }
    __contentValues.put("`phone`", refphone);
    String refname = __model.getName();
    if(refname == null) {
      refname = null;
    }
    __contentValues.put("`name`", refname);
    // Numeric columns are put with the getter's value as is, with no null branch like the String
    // columns have.
    __contentValues.put("`organization_id`", __model.getOrganization_id());
    String refstatus = __model.getStatus();
    if(refstatus == null) {
      refstatus = null;
    }
    __contentValues.put("`status`", refstatus);
    __contentValues.put("`party_time`", __model.getParty_time());
    String refparty_posts = __model.getParty_posts();
    if(refparty_posts == null) {
      refparty_posts = null;
    }
    __contentValues.put("`party_posts`", refparty_posts);
    String refphoto = __model.getPhoto();
    if(refphoto == null) {
      refphoto = null;
    }
    __contentValues.put("`photo`", refphoto);
    String refparty_status = __model.getParty_status();
    if(refparty_status == null) {
      refparty_status = null;
    }
    __contentValues.put("`party_status`", refparty_status);
    String refedu = __model.getEdu();
    if(refedu == null) {
      refedu = null;
    }
    __contentValues.put("`edu`", refedu);
    String refexam = __model.getExam();
    if(refexam == null) {
      refexam = null;
    }
    __contentValues.put("`exam`", refexam);
    __contentValues.put("`parent_org_id`", __model.getParent_org_id());
    String reforganization = __model.getOrganization();
    if(reforganization == null) {
      reforganization = null;
    }
    __contentValues.put("`organization`", reforganization);
    __contentValues.put("`sex`", __model.getSex());
    String refnative_place = __model.getNative_place();
    if(refnative_place == null) {
      refnative_place = null;
    }
    __contentValues.put("`native_place`", refnative_place);
    String refaddress = __model.getAddress();
    if(refaddress == null) {
      refaddress = null;
    }
    __contentValues.put("`address`", refaddress);
    String reforganization_name = __model.getOrganization_name();
    if(reforganization_name == null) {
      reforganization_name = null;
    }
    __contentValues.put("`organization_name`", reforganization_name);
    __contentValues.put("`is_official`", __model.getIs_official());
    String reforg_name = __model.getOrg_name();
    if(reforg_name == null) {
      reforg_name = null;
    }
    __contentValues.put("`org_name`", reforg_name);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement __statement, User __model, int __start) {
    // Parameters are 1-based and shifted by __start: with __start 0, id binds at 1 and org_name at
    // 19; with __start 3 they bind at 4 and 22. Each position must match the placeholder order of
    // getCompiledStatementQuery.
    String refid = __model.getId();
    if(refid != null) {
      __statement.bindString(1 + __start, refid);
    } else {
      // A null String field binds SQL NULL explicitly instead of calling bindString.
      __statement.bindNull(1 + __start);
    }
    String refphone = __model.getPhone();
    if(refphone != null) {
      __statement.bindString(2 + __start, refphone);
    } else {
      __statement.bindNull(2 + __start);
    }
    String refname = __model.getName();
    if(refname != null) {
      __statement.bindString(3 + __start, refname);
    } else {
      __statement.bindNull(3 + __start);
    }
    // Numeric fields are bound with bindLong, widening the value to long; an organization_id of 7
    // binds as 7L at index 4 + __start.
    __statement.bindLong(4 + __start, __model.getOrganization_id());
    String refstatus = __model.getStatus();
    if(refstatus != null) {
      __statement.bindString(5 + __start, refstatus);
    } else {
      __statement.bindNull(5 + __start);
    }
    __statement.bindLong(6 + __start, __model.getParty_time());
    String refparty_posts = __model.getParty_posts();
    if(refparty_posts != null) {
      __statement.bindString(7 + __start, refparty_posts);
    } else {
      __statement.bindNull(7 + __start);
    }
    String refphoto = __model.getPhoto();
    if(refphoto != null) {
      __statement.bindString(8 + __start, refphoto);
    } else {
      __statement.bindNull(8 + __start);
    }
    String refparty_status = __model.getParty_status();
    if(refparty_status != null) {
      __statement.bindString(9 + __start, refparty_status);
    } else {
      __statement.bindNull(9 + __start);
    }
    String refedu = __model.getEdu();
    if(refedu != null) {
      __statement.bindString(10 + __start, refedu);
    } else {
      __statement.bindNull(10 + __start);
    }
    String refexam = __model.getExam();
    if(refexam != null) {
      __statement.bindString(11 + __start, refexam);
    } else {
      __statement.bindNull(11 + __start);
    }
    __statement.bindLong(12 + __start, __model.getParent_org_id());
    String reforganization = __model.getOrganization();
    if(reforganization != null) {
      __statement.bindString(13 + __start, reforganization);
    } else {
      __statement.bindNull(13 + __start);
    }
    __statement.bindLong(14 + __start, __model.getSex());
    String refnative_place = __model.getNative_place();
    if(refnative_place != null) {
      __statement.bindString(15 + __start, refnative_place);
    } else {
      __statement.bindNull(15 + __start);
    }
    String refaddress = __model.getAddress();
    if(refaddress != null) {
      __statement.bindString(16 + __start, refaddress);
    } else {
      __statement.bindNull(16 + __start);
    }
    String reforganization_name = __model.getOrganization_name();
    if(reforganization_name != null) {
      __statement.bindString(17 + __start, reforganization_name);
    } else {
      __statement.bindNull(17 + __start);
    }
    __statement.bindLong(18 + __start, __model.getIs_official());
    String reforg_name = __model.getOrg_name();
    if(reforg_name != null) {
      __statement.bindString(19 + __start, reforg_name);
    } else {
      __statement.bindNull(19 + __start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement __statement, User __model) {
    // Binds with no offset, so the values fill parameters 1 to 19 of the INSERT returned by
    // getCompiledStatementQuery.
    bindToInsertStatement(__statement, __model, 0);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Nineteen ? placeholders, one per column in the same order as the indices in
    // bindToInsertStatement; the two must change together.
    return "INSERT INTO `User`(`id`,`phone`,`name`,`organization_id`,`status`,`party_time`,`party_posts`,`photo`,`party_status`,`edu`,`exam`,`parent_org_id`,`organization`,`sex`,`native_place`,`address`,`organization_name`,`is_official`,`org_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this do nothing when a `User` table is already there, so a column added
    // to this string does not reach an existing table through this query alone. id is TEXT and the
    // primary key, the one column getPrimaryConditionClause matches on.
    return "CREATE TABLE IF NOT EXISTS `User`(`id` TEXT,`phone` TEXT,`name` TEXT,`organization_id` INTEGER,`status` TEXT,`party_time` INTEGER,`party_posts` TEXT,`photo` TEXT,`party_status` TEXT,`edu` TEXT,`exam` TEXT,`parent_org_id` INTEGER,`organization` TEXT,`sex` INTEGER,`native_place` TEXT,`address` TEXT,`organization_name` TEXT,`is_official` INTEGER,`org_name` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, User __model) {
    // Columns are found by bare name. An index of -1, a column absent from the cursor, is handled
    // like a NULL value, so a query selecting only some columns fills the others with null or 0
    // instead of throwing.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      __model.setId(cursor.getString(index_id));
    } else {
      // Setting null rather than keeping the old value means a reused User carries nothing over
      // from a previous row.
      __model.setId(null);
    }
    int index_phone = cursor.getColumnIndex("phone");
    if(index_phone != -1 && !cursor.isNull(index_phone)) {
      __model.setPhone(cursor.getString(index_phone));
    } else {
      __model.setPhone(null);
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      __model.setName(cursor.getString(index_name));
    } else {
      __model.setName(null);
    }
    int index_organization_id = cursor.getColumnIndex("organization_id");
    if(index_organization_id != -1 && !cursor.isNull(index_organization_id)) {
      // Numeric columns are read with getInt; absent or NULL gives 0, so after a load a stored
      // NULL and a stored 0 look the same.
      __model.setOrganization_id(cursor.getInt(index_organization_id));
    } else {
      __model.setOrganization_id(0);
    }
    int index_status = cursor.getColumnIndex("status");
    if(index_status != -1 && !cursor.isNull(index_status)) {
      __model.setStatus(cursor.getString(index_status));
    } else {
      __model.setStatus(null);
    }
    int index_party_time = cursor.getColumnIndex("party_time");
    if(index_party_time != -1 && !cursor.isNull(index_party_time)) {
      __model.setParty_time(cursor.getInt(index_party_time));
    } else {
      __model.setParty_time(0);
    }
    int index_party_posts = cursor.getColumnIndex("party_posts");
    if(index_party_posts != -1 && !cursor.isNull(index_party_posts)) {
      __model.setParty_posts(cursor.getString(index_party_posts));
    } else {
      __model.setParty_posts(null);
    }
    int index_photo = cursor.getColumnIndex("photo");
    if(index_photo != -1 && !cursor.isNull(index_photo)) {
      __model.setPhoto(cursor.getString(index_photo));
    } else {
      __model.setPhoto(null);
    }
    int index_party_status = cursor.getColumnIndex("party_status");
    if(index_party_status != -1 && !cursor.isNull(index_party_status)) {
      __model.setParty_status(cursor.getString(index_party_status));
    } else {
      __model.setParty_status(null);
    }
    int index_edu = cursor.getColumnIndex("edu");
    if(index_edu != -1 && !cursor.isNull(index_edu)) {
      __model.setEdu(cursor.getString(index_edu));
    } else {
      __model.setEdu(null);
    }
    int index_exam = cursor.getColumnIndex("exam");
    if(index_exam != -1 && !cursor.isNull(index_exam)) {
      __model.setExam(cursor.getString(index_exam));
    } else {
      __model.setExam(null);
    }
    int index_parent_org_id = cursor.getColumnIndex("parent_org_id");
    if(index_parent_org_id != -1 && !cursor.isNull(index_parent_org_id)) {
      __model.setParent_org_id(cursor.getInt(index_parent_org_id));
    } else {
      __model.setParent_org_id(0);
    }
    int index_organization = cursor.getColumnIndex("organization");
    if(index_organization != -1 && !cursor.isNull(index_organization)) {
      __model.setOrganization(cursor.getString(index_organization));
    } else {
      __model.setOrganization(null);
    }
    int index_sex = cursor.getColumnIndex("sex");
    if(index_sex != -1 && !cursor.isNull(index_sex)) {
      __model.setSex(cursor.getInt(index_sex));
    } else {
      __model.setSex(0);
    }
    int index_native_place = cursor.getColumnIndex("native_place");
    if(index_native_place != -1 && !cursor.isNull(index_native_place)) {
      __model.setNative_place(cursor.getString(index_native_place));
    } else {
      __model.setNative_place(null);
    }
    int index_address = cursor.getColumnIndex("address");
    if(index_address != -1 && !cursor.isNull(index_address)) {
      __model.setAddress(cursor.getString(index_address));
    } else {
      __model.setAddress(null);
    }
    int index_organization_name = cursor.getColumnIndex("organization_name");
    if(index_organization_name != -1 && !cursor.isNull(index_organization_name)) {
      __model.setOrganization_name(cursor.getString(index_organization_name));
    } else {
      __model.setOrganization_name(null);
    }
    int index_is_official = cursor.getColumnIndex("is_official");
    if(index_is_official != -1 && !cursor.isNull(index_is_official)) {
      __model.setIs_official(cursor.getInt(index_is_official));
    } else {
      __model.setIs_official(0);
    }
    int index_org_name = cursor.getColumnIndex("org_name");
    if(index_org_name != -1 && !cursor.isNull(index_org_name)) {
      __model.setOrg_name(cursor.getString(index_org_name));
    } else {
      // org_name is the last of the nineteen reads; a new column needs its own block here as well
      // as in the bind methods.
      __model.setOrg_name(null);
    }
  }

  @Override
  public final boolean exists(User __model, DatabaseWrapper __wrapper) {
    // Runs a COUNT query on the given wrapper, restricted by the clause from
    // getPrimaryConditionClause, so only id decides whether the row exists; the other eighteen
    // fields are not compared.
    return SQLite.selectCountOf().from(User.class).where(getPrimaryConditionClause(__model)).hasData(__wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(User __model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The group holds a single condition, `id` equal to the model's id, added with and to an empty
    // clause.
    clause.and(id.eq(__model.getId()));
    return clause;
  }
}
