// Stand-in for LiteOrm 1.9.x (com.litesuits.orm): how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** 由调用者赋值 */
    BY_MYSELF,
    /** 由数据库自增 */
    AUTO_INCREMENT
}
