package com.selrelio.pak;

/** The game's constants, for classes that implement them. */
public interface GameConstant extends PAK_ASSETS {
}
