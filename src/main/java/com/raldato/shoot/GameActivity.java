package com.raldato.shoot;

/** A play screen of the game; only what the store calls is here. */
public class GameActivity extends ShootActivity {
}
