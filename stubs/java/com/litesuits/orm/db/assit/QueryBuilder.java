// Stand-in for LiteOrm 1.9.x (com.litesuits.orm): a query on one entity class with a SQL where clause.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> clazz;
    private String where;
    private Object[] whereArgs = new Object[0];

    public QueryBuilder(Class<T> clazz) {
        this.clazz = clazz;
    }

    /** where 为带 ? 占位符的条件，args 按顺序作为参数绑定 */
    public QueryBuilder<T> where(String where, Object... args) {
        this.where = where;
        this.whereArgs = args == null ? new Object[0] : args;
        return this;
    }

    public Class<T> getQueryClass() {
        return clazz;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getWhereArgs() {
        return whereArgs;
    }
}
