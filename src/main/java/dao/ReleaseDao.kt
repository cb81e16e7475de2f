package dao

import app.dao.TableDao

/** The newest app release the server announced (table Release). */
interface ReleaseDao : TableDao
