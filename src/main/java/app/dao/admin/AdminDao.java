/*
 * Binds AdminModel rows, keyed by String, to BaseDao over the given greenDAO DAO.
 */
package app.dao.admin;

import com.valvotra.app.comm.entity.company.member.AdminModel;

import org.greenrobot.greendao.AbstractDao;

import db.BaseDao;

public class AdminDao extends BaseDao<AdminModel, String>{

    public AdminDao(AbstractDao sqlQuery) {
        super(sqlQuery);
    }

}
