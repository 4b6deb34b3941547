// Stand-in for LiteOrm 1.9.x (com.litesuits.orm): the kind of a @Mapping link.
package com.litesuits.orm.db.enums;

public enum Relation {
    OneToOne, OneToMany, ManyToOne, ManyToMany
}
