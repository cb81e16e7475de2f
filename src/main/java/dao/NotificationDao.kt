package dao

/** app.dao.NotificationDao under the name DawnDatabase_Impl uses. */
interface NotificationDao : app.dao.NotificationDao
